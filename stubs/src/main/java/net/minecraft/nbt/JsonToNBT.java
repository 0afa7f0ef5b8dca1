// Stand-in for Minecraft 1.16.5 (stubs/): reads the text form of NBT that CompoundNBT prints, so saves can be written by hand.
package net.minecraft.nbt;

public class JsonToNBT {
	private final String text;
	private int at;

	private JsonToNBT(String text) {
		this.text = text;
	}

	/**
	 * Bad text throws IllegalArgumentException here, while the game throws a
	 * CommandSyntaxException.
	 */
	public static CompoundNBT func_180713_a(String text) {
		JsonToNBT reader = new JsonToNBT(text);
		Object value = reader.value();
		if (!(value instanceof CompoundNBT) || reader.peek() != 0)
			throw new IllegalArgumentException("Not a compound tag at " + reader.at + ": " + text);
		return (CompoundNBT) value;
	}

	private char peek() {
		while (at < text.length() && Character.isWhitespace(text.charAt(at)))
			at++;
		return at < text.length() ? text.charAt(at) : 0;
	}

	private void expect(char c) {
		if (peek() != c)
			throw new IllegalArgumentException("Expected '" + c + "' at " + at + ": " + text);
		at++;
	}

	private Object value() {
		char c = peek();
		if (c == '{') {
			at++;
			CompoundNBT compound = new CompoundNBT();
			while (peek() != '}') {
				String key = peek() == '"' || peek() == '\'' ? quoted() : word();
				expect(':');
				compound.put(key, value());
				if (peek() != '}')
					expect(',');
			}
			at++;
			return compound;
		}
		// Typed arrays such as [I;1,2] are not read here, unlike the game.
		if (c == '[') {
			at++;
			ListNBT list = new ListNBT();
			while (peek() != ']') {
				list.add(value());
				if (peek() != ']')
					expect(',');
			}
			at++;
			return list;
		}
		return c == '"' || c == '\'' ? quoted() : number(word());
	}

	private String quoted() {
		char quote = text.charAt(at++);
		StringBuilder out = new StringBuilder();
		for (char c; (c = text.charAt(at++)) != quote;)
			out.append(c == '\\' ? text.charAt(at++) : c);
		return out.toString();
	}

	private String word() {
		int start = at;
		while (at < text.length() && (Character.isLetterOrDigit(text.charAt(at)) || "._+-".indexOf(text.charAt(at)) >= 0))
			at++;
		if (start == at)
			throw new IllegalArgumentException("Expected a value at " + at + ": " + text);
		return text.substring(start, at);
	}

	private static Object number(String word) {
		String digits = word.substring(0, word.length() - 1);
		try {
			switch (Character.toLowerCase(word.charAt(word.length() - 1))) {
			case 'b':
				return Byte.parseByte(digits);
			case 's':
				// A short becomes an Integer here, while the game keeps a short tag.
				return (int) Short.parseShort(digits);
			case 'l':
				return Long.parseLong(digits);
			case 'f':
				return Float.parseFloat(digits);
			case 'd':
				return Double.parseDouble(digits);
			}
			if (word.matches("[-+]?(0|[1-9][0-9]*)"))
				return Integer.parseInt(word);
			if (word.matches("[-+]?([0-9]+[.]|[0-9]*[.][0-9]+)(e[-+]?[0-9]+)?"))
				return Double.parseDouble(word);
		} catch (NumberFormatException e) {
		}
		return word.equals("true") || word.equals("false") ? (Object) (byte) (word.equals("true") ? 1 : 0) : word;
	}
}
