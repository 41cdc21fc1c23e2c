package proto;

public final class FactoryB implements Factory {
  public static final Factory INSTANCE = new FactoryB();
}
