// Stand-in for ML Kit's RemoteModel: a model known by its name.
package fb;

public abstract class c_2 {

    public final String modelName;

    protected c_2(String modelName) {
        this.modelName = modelName;
    }

    /** getUniqueModelNameForPersist. */
    public String b() {
        return modelName;
    }
}
