// Stand-in for Forge 36 (stubs/).
package net.minecraftforge.eventbus.api;

public class Event {
}
