// Stand-in for data binding's runtime mapper (databinding-runtime is not served). The app's
// views use view binding, so a mapper maps no layouts and only lists the mappers it depends on.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
