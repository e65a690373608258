package unnamed;
import com.mikepenz.materialdrawer.model.BaseViewHolder;

public abstract class NullContextBase extends BaseViewHolder {
    /**
     * The base is always built with a null argument. Subclasses cannot supply one.
     */
    protected NullContextBase() {
        super(null);
    }
}
