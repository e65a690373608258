package unnamed;

/** Request to open the recovery code screen. */
public class GetRecoveryCodeEvent extends BaseEvent {
}
