package proto;

public interface ThrowingCheck {
    boolean check() throws CheckFailedException, ResponseException;
}
