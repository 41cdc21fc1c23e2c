/*
 * Final class that overrides both equals and hashCode from Object.
 */
package proto;

public final class ValueEquality {
  @Override
  public final boolean equals(Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
