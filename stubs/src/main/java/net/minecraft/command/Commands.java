// Stand-in for Minecraft 1.16.5 (stubs/): the dispatcher that RegisterCommandsEvent fills. The game's own commands
// that the mod asks for are printed as asked, not run.
package net.minecraft.command;

import com.google.common.collect.ImmutableSet;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Set;

import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
	private static final Set<String> GAME_COMMANDS = ImmutableSet.of("execute", "fill", "tag", "tp");
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	public Commands() {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public int func_197059_a(CommandSource source, String command) {
		String input = command.startsWith("/") ? command.substring(1) : command;
		if (GAME_COMMANDS.contains(input.split(" ")[0]) && source.func_197034_c(2)) {
			source.func_197023_e().func_73046_m().out.println("[" + source.getName() + " runs] " + input);
			return 1;
		}
		try {
			return dispatcher.execute(input, source);
		} catch (CommandSyntaxException e) {
			// Only the message is reported here, while Minecraft also echoes the failing input
			// with a marker at the error's position.
			source.sendErrorMessage(new StringTextComponent(e.getMessage()));
			return 0;
		}
	}
}
