package unnamed;

/**
 * Handed to Observer.onSubscribe; nothing in the app calls into it.
 */
public interface Subscription
{
}
