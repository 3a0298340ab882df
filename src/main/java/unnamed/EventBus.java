/*
 * Sends each message to the callbacks registered under an equal token whose type the message is an
 * instance of. register, send and deliver share one registration list. Delivery always runs on the
 * main thread: directly when sent from it, posted otherwise. A LifecycleOwner subscriber found
 * destroyed at delivery time is removed instead of called.
 */
package unnamed;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Token-keyed message bus. A message goes to every callback registered under an equal token for
 * the message's type, on the main thread. Registrations of destroyed screens are dropped.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    /**
     * Copy-on-write, so deliver can remove a registration while send is still iterating over the
     * list.
     */
    private final List<Registration<?>> registrations = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public <T> void register(Object subscriber, Object token, Class<T> type, ValueCallback<T> callback) {
        registrations.add(new Registration<>(subscriber, token, type, callback));
    }

    public void send(final Object message, Object token) {
        for (final Registration<?> registration : registrations) {
            // A null message matches no type. Sending false with token 320120 reaches a
            // Boolean.class registration under that token.
            if (registration.token.equals(token) && registration.type.isInstance(message)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    registration.deliver(message);
                } else {
                    // Each match sent off the main thread is posted on its own, so the lifecycle
                    // check runs when the post executes, not when the message was sent.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            registration.deliver(message);
                        }
                    });
                }
            }
        }
    }

    private class Registration<T> {
        final Object subscriber;
        final Object token;
        final Class<T> type;
        final ValueCallback<T> callback;

        Registration(Object subscriber, Object token, Class<T> type, ValueCallback<T> callback) {
            this.subscriber = subscriber;
            this.token = token;
            this.type = type;
            this.callback = callback;
        }

        void deliver(Object message) {
            if (subscriber instanceof LifecycleOwner && ((LifecycleOwner) subscriber).getLifecycle()
                    .getCurrentState() == Lifecycle.State.DESTROYED) {
                registrations.remove(this);
                return;
            }
            callback.call(type.cast(message));
        }
    }
}
