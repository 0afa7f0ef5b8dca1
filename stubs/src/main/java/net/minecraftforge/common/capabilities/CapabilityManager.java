// Stand-in for Forge 36 (stubs/): registering a capability fills the @CapabilityInject fields the loader found for it.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum CapabilityManager {
	INSTANCE;

	private final List<Field> injections = new ArrayList<>();

	public void injectLater(Field field) {
		field.setAccessible(true);
		injections.add(field);
	}

	/**
	 * Forge throws IllegalArgumentException when one type registers twice, but this stub just
	 * injects a new capability.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(storage);
		for (Field field : injections) {
			if (field.getAnnotation(CapabilityInject.class).value() == type) {
				try {
					field.set(null, capability);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
