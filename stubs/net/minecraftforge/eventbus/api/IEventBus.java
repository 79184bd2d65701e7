// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();
    public void addListener(Consumer<Event> listener) { listeners.add(listener); }
    public void register(Object target) { for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods()) if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == target instanceof Class) addListener(event -> invoke(method, target, event)); }
    private static void invoke(Method method, Object target, Event event) { if (method.getParameterTypes()[0].isInstance(event)) try { method.invoke(target instanceof Class ? null : target, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); } }
    /**
     * Returns nothing and ignores cancellation, unlike Forge's post, which reports whether the
     * event was cancelled.
     */
    public void post(Event event) { listeners.forEach(listener -> listener.accept(event)); }
}
