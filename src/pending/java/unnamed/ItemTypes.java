package unnamed;

public abstract class ItemTypes {

    public static final ItemType[] ITEMS = {DefaultItemTypes.PRIMARY, DefaultItemTypes.SECONDARY};
}
