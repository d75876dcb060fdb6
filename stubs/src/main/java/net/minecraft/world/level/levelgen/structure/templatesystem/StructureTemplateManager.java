// Stand-in for Minecraft 1.21.1's StructureTemplateManager: templates by id, made in memory.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new ConcurrentHashMap<>();

    public StructureTemplate getOrCreate(ResourceLocation id) { return templates.computeIfAbsent(id, i -> new StructureTemplate()); }
    /**
     * Only templates made by getOrCreate are found; Minecraft also loads templates from files.
     */
    public Optional<StructureTemplate> get(ResourceLocation id) { return Optional.ofNullable(templates.get(id)); }
}
