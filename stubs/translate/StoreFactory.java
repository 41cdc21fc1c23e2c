// Compile-only stand-in for the translation SDK's model file storage factory (TranslatorFactory,
// which no app path reaches).
package translate;

public final class StoreFactory {

    public Object storage;
}
