/*
 * Writes a JSON object to a file as pretty-printed text, replacing what was there; an I/O failure
 * is only printed, so callers never learn of it.
 */
package com.welronia.nougatadditions.generals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;

public class NAFileWriter {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	public static void writeToFile(Path path, JsonObject json) {
		try (FileWriter writer = new FileWriter(path.toFile())) {
			GSON.toJson(json, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
