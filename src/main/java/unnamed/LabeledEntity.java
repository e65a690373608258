package unnamed;

/**
 * Base item whose title is supplied by each subclass.
 */
public abstract class LabeledEntity extends BaseItem {
    public abstract String getTitle();

}
