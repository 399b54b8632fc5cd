// Stand-in for brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	protected final String name;
	private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	protected ArgumentBuilder(String name) {
		this.name = name;
	}

	protected abstract Object parse(String word) throws CommandSyntaxException;

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	// a child of a name already here merges into it
	public T then(ArgumentBuilder<S, ?> child) {
		ArgumentBuilder<S, ?> existing = children.putIfAbsent(child.name, child);
		if (existing != null) {
			if (child.command != null) {
				existing.command = child.command;
			}
			child.children.values().forEach(existing::then);
		}
		return getThis();
	}

	/**
	 * Takes the first permitted child whose parse accepts the word and tries no other, unlike
	 * brigadier, whose dispatcher parses every fitting branch and keeps the best.
	 */
	public int execute(List<String> words, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
		if (words.isEmpty()) {
			if (command == null) {
				throw error;
			}
			return command.run(new CommandContext<>(source, arguments));
		}
		for (ArgumentBuilder<S, ?> child : children.values()) {
			if (!child.requirement.test(source)) {
				continue;
			}
			try {
				arguments.put(child.name, child.parse(words.get(0)));
			} catch (CommandSyntaxException e) {
				error = e;
				continue;
			}
			return child.execute(words.subList(1, words.size()), source, arguments);
		}
		throw error;
	}

	@SuppressWarnings("unchecked")
	private T getThis() {
		return (T) this;
	}
}
