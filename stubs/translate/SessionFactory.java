// Compile-only stand-in for the translation SDK's download session factory (TranslatorFactory,
// which no app path reaches).
package translate;

public final class SessionFactory {
}
