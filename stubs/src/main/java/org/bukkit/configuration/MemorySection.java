// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves (see README).
// Values held in memory under dotted paths; a path with no key names the section itself.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class MemorySection implements ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<>();

	private static List<String> keys(String path) {
		List<String> keys = new ArrayList<>();
		StringTokenizer tokens = new StringTokenizer(path, ".");
		while (tokens.hasMoreTokens()) {
			keys.add(tokens.nextToken());
		}
		return keys;
	}

	public Object get(String path) {
		Object value = this;
		for (String key : keys(path)) {
			if (!(value instanceof MemorySection)) {
				return null;
			}
			value = ((MemorySection) value).map.get(key);
		}
		return value;
	}

	public void set(String path, Object value) {
		List<String> keys = keys(path);
		MemorySection section = this;
		for (String key : keys.subList(0, keys.size() - 1)) {
			Object child = section.map.get(key);
			if (!(child instanceof MemorySection)) {
				child = new MemorySection();
				section.map.put(key, child);
			}
			section = (MemorySection) child;
		}
		String last = keys.get(keys.size() - 1);
		if (value == null) {
			section.map.remove(last);
		} else {
			section.map.put(last, value);
		}
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		// A nested section gives null here, whereas Bukkit's MemorySection returns toString of any
		// non-null value, a section included.
		return value == null || value instanceof ConfigurationSection ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public long getLong(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0L;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0D;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				if (element != null) {
					list.add(element.toString());
				}
			}
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			keys.add(entry.getKey());
			if (deep && entry.getValue() instanceof MemorySection) {
				for (String key : ((MemorySection) entry.getValue()).getKeys(true)) {
					keys.add(entry.getKey() + "." + key);
				}
			}
		}
		return keys;
	}

	/** Fills this section from nested maps, as a YAML reader gives them. */
	protected void load(Map<?, ?> values) {
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				MemorySection child = new MemorySection();
				child.load((Map<?, ?>) value);
				value = child;
			}
			map.put(String.valueOf(entry.getKey()), value);
		}
	}

	/** This section as nested maps, for a YAML writer. */
	protected Map<String, Object> values() {
		Map<String, Object> values = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			values.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).values() : value);
		}
		return values;
	}
}
