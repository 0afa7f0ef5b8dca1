// Stand-in for Minecraft 1.16.5 (stubs/).
package net.minecraft.util.text;

public interface ITextComponent {
	String getString();
}
