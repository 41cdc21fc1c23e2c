package proto;

public interface Converter<F, T> {}
