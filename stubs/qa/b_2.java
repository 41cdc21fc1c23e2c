// Stand-in for Firebase components' Provider: supplies an instance on demand.
package qa;

public interface b_2<T> {

    T get();
}
