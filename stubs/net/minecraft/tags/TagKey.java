// Stand-in for Minecraft 1.18.2's TagKey: a tag with the ids of its members, as the data packs list them.
package net.minecraft.tags;

import java.util.Set;

public class TagKey<T> {
	public final Set<String> values;

	TagKey(Set<String> values) {
		this.values = values;
	}
}
