// Stand-in for Minecraft 1.18.2's Direction: only the type that Forge's getCapability names.
package net.minecraft.core;

public enum Direction {
}
