package unnamed;

/**
 * The event every {@link EventBusFragment} subscribes to, so a fragment without subscriber methods
 * of its own can still register with the bus.
 */
public class FragmentEvent extends BaseEvent {
}
