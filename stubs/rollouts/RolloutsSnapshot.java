// Stands in for Firebase Remote Config's RolloutsState: the set of rollout assignments.
package rollouts;

import java.util.Set;

public final class RolloutsSnapshot {
    public final Set<?> assignments;

    public RolloutsSnapshot(Set<?> assignments) {
        this.assignments = assignments;
    }
}
