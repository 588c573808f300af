/*
 * Active booster for one player: absolute expiry in epoch milliseconds and its multiplier.
 */
package booster;

public class BoosterPlayer {
	
	Long time = 0L;
	Double multipl = 1D;
	
	public Long getTempo() {
		return time;
	}
	
	public Double getMultiplicador() {
		return multipl;
	}

	public BoosterPlayer(Long tempo, Double multiplicador) {
		time = tempo;
		multipl = multiplicador;
	}

}
