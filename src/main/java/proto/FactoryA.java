package proto;

public final class FactoryA implements Factory {
  public static final Factory INSTANCE = new FactoryA();
}
