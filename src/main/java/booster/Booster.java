/*
 * Immutable description of one configured booster type: display name, duration in seconds,
 * multiplier and its config key.
 */
package booster;

public class Booster {

	Long time = 0L;
	String configName = "";
	String name = "";
	Double multipl = 1D;

	public Double getMultiplicador() {
		return multipl;
	}

	public Booster(String nome, Long tempo, Double multiplicador, String configNome) {
		name = nome;
		time = tempo;
		multipl = multiplicador;
		configName = configNome;
	}
	
	public String getConfigNome() {
		return configName;
	}
	
	public String getNome() {
		return name;
	}
	
	/**
	 * Seconds; BoosterManager multiplies by 1000 to get an expiry in milliseconds.
	 */
	public Long getTempo() {
		return time;
	}

}
