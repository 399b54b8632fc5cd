// Stand-in for NeoForge's ModConfigSpec, with no values.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
	public static class Builder {
		public ModConfigSpec build() {
			return new ModConfigSpec();
		}
	}
}
