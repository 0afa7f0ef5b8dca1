// Stand-in for Minecraft 1.16.5 (stubs/): values are Byte, Integer, Float, Double, String, CompoundNBT or ListNBT,
// printed in the game's text form of NBT.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundNBT implements INBT {
	private final Map<String, Object> values = new LinkedHashMap<>();

	void put(String key, Object value) {
		values.put(key, value);
	}

	public Object get(String key) {
		return values.get(key);
	}

	public boolean func_74764_b(String key) {
		return values.containsKey(key);
	}

	public void func_218657_a(String key, INBT value) {
		put(key, value);
	}

	public void func_74778_a(String key, String value) {
		put(key, value);
	}

	public void func_74780_a(String key, double value) {
		put(key, value);
	}

	public void func_74776_a(String key, float value) {
		put(key, value);
	}

	public void func_74768_a(String key, int value) {
		put(key, value);
	}

	public void func_74774_a(String key, byte value) {
		put(key, value);
	}

	public void func_74757_a(String key, boolean value) {
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public CompoundNBT func_74775_l(String key) {
		Object value = values.get(key);
		return value instanceof CompoundNBT ? (CompoundNBT) value : new CompoundNBT();
	}

	/**
	 * The element type is ignored here, while the game gives an empty list when the stored list
	 * holds another type.
	 */
	public ListNBT func_150295_c(String key, int type) {
		Object value = values.get(key);
		return value instanceof ListNBT ? (ListNBT) value : new ListNBT();
	}

	public String func_74779_i(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : "";
	}

	private Number number(String key) {
		Object value = values.get(key);
		return value instanceof Number ? (Number) value : 0;
	}

	public double func_74769_h(String key) {
		return number(key).doubleValue();
	}

	public float func_74760_g(String key) {
		return number(key).floatValue();
	}

	public int func_74762_e(String key) {
		return number(key).intValue();
	}

	public byte func_74771_c(String key) {
		return number(key).byteValue();
	}

	public boolean func_74767_n(String key) {
		return func_74771_c(key) != 0;
	}

	/**
	 * Copies by printing the text form and reading it back, while the game copies each tag
	 * directly.
	 */
	public CompoundNBT func_74737_b() {
		return JsonToNBT.func_180713_a(toString());
	}

	@Override
	public String toString() {
		return values.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : quote(e.getKey())) + ":" + text(e.getValue()))
				.collect(Collectors.joining(",", "{", "}"));
	}

	static String text(Object value) {
		if (value instanceof String)
			return quote((String) value);
		if (value instanceof Byte)
			return value + "b";
		if (value instanceof Float)
			return value + "f";
		if (value instanceof Double)
			return value + "d";
		return String.valueOf(value);
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
