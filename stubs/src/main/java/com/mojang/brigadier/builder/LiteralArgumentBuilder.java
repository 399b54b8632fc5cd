// Stand-in for brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	public LiteralArgumentBuilder(String literal) {
		super(literal);
	}

	@Override
	protected Object parse(String word) throws CommandSyntaxException {
		if (!word.equals(name)) {
			throw new CommandSyntaxException("Unknown or incomplete command");
		}
		return word;
	}
}
