// Stand-in for Forge's EventBus: a registered class's static @SubscribeEvent methods are called for the events they take.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
	private final List<Method> listeners = new CopyOnWriteArrayList<>();

	public void register(Object target) {
		// Only a Class and its static listeners are accepted, whereas Forge also registers an
		// object's instance methods; passing an instance fails this cast.
		for (Method method : ((Class<?>) target).getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
				method.setAccessible(true);
				listeners.add(method);
			}
		}
	}

	public void post(Event event) {
		for (Method listener : listeners) {
			if (listener.getParameterTypes()[0].isInstance(event)) {
				try {
					listener.invoke(null, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					throw new IllegalStateException(listener + " failed", e.getCause() != null ? e.getCause() : e);
				}
			}
		}
	}
}
