package unnamed;

/** Request to generate the recovery keys, as the screen's button does. */
public class GenerateKeysEvent extends BaseEvent {
}
