/*
 * Registers an eventrate command for sources at permission level 1 or above, with a get branch
 * that reports the configured event rate and a set branch that stores a new one. The set branch
 * takes an integer from 1 to 100, writes it to the client config value and saves the config. Both
 * handlers return 1 on success. On any exception they print the stack trace, send the message to
 * the source and return 0. EventScheduler reads this same config value on every server tick, so a
 * new rate applies from the next tick.
 */
package de.cyletro.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import de.cyletro.config.CyletroModConfig;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class EventRateCommand {

    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Brigadier rejects a rate outside 1..100 while parsing, before setRate runs, so setRate
        // never sees 0 or a negative value.
        dispatcher.register(
            Commands.literal("eventrate")
                .requires(source -> source.hasPermission(1))
                .then(Commands.literal("get")
                    .executes(EventRateCommand::getRate))
                .then(Commands.literal("set")
                    .then(Commands.argument("rate", IntegerArgumentType.integer(1, 100))
                        .executes(EventRateCommand::setRate)))
        );
    }

    private static int getRate(CommandContext<CommandSourceStack> context) {
        try {
            // The value is read fresh on each call, so it shows edits made by the set branch or by
            // hand in the config file.
            int currentRate = CyletroModConfig.CLIENT.eventRate.get();
            context.getSource().sendSuccess(() -> Component.literal("Event rate (" + currentRate + ")"), false);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.literal("Err: " + e.getMessage()));
            return 0;
        }
    }

    private static int setRate(CommandContext<CommandSourceStack> context) {
        try {
            int newRate = IntegerArgumentType.getInteger(context, "rate");
            // set changes the value in memory and save writes the config back out, so the rate is
            // kept after a restart.
            CyletroModConfig.CLIENT.eventRate.set(newRate);
            CyletroModConfig.CLIENT.eventRate.save();
            // newRate is effectively final, which lets the message supplier capture it.
            context.getSource().sendSuccess(() -> Component.literal("EventRate has been set to: " + newRate), false);

            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            context.getSource().sendFailure(Component.literal("Err " + e.getMessage()));
            return 0;
        }
    }
}
