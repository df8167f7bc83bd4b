// Stands in for Firebase Remote Config's RolloutAssignment builder; bit 1 of setFlags says the
// template version was set.
package rollouts;

public final class RolloutAssignmentBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFlags;

    public Assignment build() {
        // Only templateVersion is checked here; the library's builder also requires rolloutId,
        // variantId, parameterKey and parameterValue.
        if ((setFlags & 1) == 0) {
            throw new IllegalStateException("Missing required properties: templateVersion");
        }
        return new Assignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }

    public static final class Assignment {
        public final String rolloutId;
        public final String variantId;
        public final String parameterKey;
        public final String parameterValue;
        public final long templateVersion;

        Assignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
            this.rolloutId = rolloutId;
            this.variantId = variantId;
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            this.templateVersion = templateVersion;
        }
    }
}
