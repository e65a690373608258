package unnamed;

/** Base of the settings screens' event bus events. */
public class BusEvent extends BaseEvent {
}
