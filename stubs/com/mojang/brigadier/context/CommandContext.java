package com.mojang.brigadier.context;

import java.util.Map;

// Stand-in for Brigadier's CommandContext: the source and the word given for each node.
public record CommandContext<S>(S getSource, Map<String, String> words) {}
