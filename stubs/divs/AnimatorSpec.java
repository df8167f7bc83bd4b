// Stands in for DivKit's DivAnimator: its properties, of which the id is read.
package divs;

public class AnimatorSpec {
    public final Properties properties;

    public AnimatorSpec(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    public static class Properties {
        public final String id;

        public Properties(String id) {
            this.id = id;
        }
    }
}
