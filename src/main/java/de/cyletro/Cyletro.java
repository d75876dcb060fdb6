package de.cyletro;

import de.cyletro.client.renderer.WarningRenderer;
import de.cyletro.client.renderer.smileyRenderer;
import de.cyletro.client.screens.introOverlay;
import de.cyletro.client.screens.layOverlay;
import de.cyletro.commands.DEVCommand;
import de.cyletro.commands.EventRateCommand;
import de.cyletro.config.CyletroModConfig;
import de.cyletro.events.DynamicFogHandler;
import de.cyletro.events.Events;
import de.cyletro.events.TitleSequenseHandler;
import de.cyletro.init.CyletroModEntities;
import de.cyletro.init.CyletroModItems;
import de.cyletro.init.CyletroModParticleTypes;
import de.cyletro.init.CyletroModSounds;
import de.cyletro.network.FogPayload;
import de.cyletro.network.KnochenOverlayPacket;
import de.cyletro.network.LayOverlayPacket;
import de.cyletro.network.LookAtPayload;
import de.cyletro.network.SmileyPayload;
import de.cyletro.network.TitlePayload;
import de.cyletro.network.WarningPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry class. Binds the registers and the client config to the mod bus, the payloads to their
 * client actions, and the commands and the server tick of Events to the game bus.
 */
@Mod("cyletro")
public class Cyletro {
    public static final Logger LOGGER = LoggerFactory.getLogger(Cyletro.class);

    public Cyletro(IEventBus modEventBus, ModContainer modContainer) {
        CyletroModSounds.REGISTRY.register(modEventBus);
        CyletroModParticleTypes.REGISTRY.register(modEventBus);
        CyletroModEntities.REGISTRY.register(modEventBus);
        CyletroModItems.REGISTRY.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.CLIENT, CyletroModConfig.CLIENT_SPEC);

        modEventBus.addListener(this::registerPayloads);
        modEventBus.addListener(this::clientSetup);

        NeoForge.EVENT_BUS.addListener(DEVCommand::register);
        NeoForge.EVENT_BUS.addListener(EventRateCommand::register);
        NeoForge.EVENT_BUS.addListener(Events::onServerTick);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(LookAtPayload.TYPE, LookAtPayload.STREAM_CODEC, LookAtPayload::handle);
        registrar.playToClient(KnochenOverlayPacket.TYPE, KnochenOverlayPacket.CODEC, KnochenOverlayPacket::handle);
        // The three start payloads carry no data and run the same client actions as their dev commands.
        registrar.playToClient(SmileyPayload.TYPE, SmileyPayload.CODEC, (payload, context) -> context.enqueueWork(smileyRenderer::startsmiley));
        registrar.playToClient(WarningPayload.TYPE, WarningPayload.CODEC, (payload, context) -> context.enqueueWork(WarningRenderer::startWarning));
        registrar.playToClient(TitlePayload.TYPE, TitlePayload.CODEC, (payload, context) -> context.enqueueWork(TitleSequenseHandler::startSequence));
        // The lay overlay and the fog change on the client of the player they are sent to.
        registrar.playToClient(LayOverlayPacket.TYPE, LayOverlayPacket.CODEC, (payload, context) -> context.enqueueWork(() -> layOverlay.setShouldRender(payload.shouldRender())));
        registrar.playToClient(FogPayload.TYPE, FogPayload.CODEC, (payload, context) -> context.enqueueWork(() -> DynamicFogHandler.setPlayerSoulLevel(payload.soulLevel())));
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // The intro video plays behind the title screen once the game has started.
        introOverlay.activateOverlayOnStartup();
    }
}
