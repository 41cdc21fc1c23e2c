package proto;

public final class FactoryC implements Factory {
  public static final Factory INSTANCE = new FactoryC();
}
