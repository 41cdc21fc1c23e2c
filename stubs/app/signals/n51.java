// Compile-only stand-in for a library's task operation (translate/TranslateUtils, which no app path
// reaches).
package app.signals;

public interface n51 {
}
