// Compile-only stand-in for the translation SDK's model cache (TranslatorFactory, which no app path
// reaches).
package hb;

public final class c_2 {
}
