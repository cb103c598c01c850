// Stand-in for Forge's Capability: a kind of data that providers attach, known by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	Capability() {
	}
}
