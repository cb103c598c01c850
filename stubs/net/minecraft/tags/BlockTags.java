// Stand-in for Minecraft 1.18.2's BlockTags: a block tag is read as the game reads data packs, from every
// data/<namespace>/tags/blocks/<path>.json on the class path, their "values" merged.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BlockTags {
	private static final Map<String, TagKey<Block>> TAGS = new ConcurrentHashMap<>();

	public static TagKey<Block> create(ResourceLocation name) {
		// The files are read once per name, when the tag is created, whereas the game binds tags
		// when data packs load and also resolves #tag references, object entries and "replace".
		return TAGS.computeIfAbsent(name.toString(), key -> new TagKey<>(load(name)));
	}

	private static Set<String> load(ResourceLocation name) {
		Set<String> values = new HashSet<>();
		try {
			for (URL file : Collections.list(BlockTags.class.getClassLoader().getResources("data/" + name.m_135827_() + "/tags/blocks/" + name.m_135815_() + ".json"))) {
				try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
					for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values"))
						values.add(new ResourceLocation(value.getAsString()).toString());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return values;
	}
}
