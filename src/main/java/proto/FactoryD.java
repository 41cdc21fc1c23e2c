package proto;

public final class FactoryD implements Factory {
  public static final Factory INSTANCE = new FactoryD();
}
