/*
 * Merges a living entity into a nearby stack of the same type, or makes the entity a new stack of
 * one. A stack's count is kept in plugin metadata and shown in its custom name. Blacklists, search
 * radius, size limit, the novoMob switch, the name template and the removeIa switch all come from
 * Main.getInstace(). Returns true when the entity was merged, or when only full stacks were nearby
 * and novoMob is off. Otherwise it returns false, including after starting a new stack and after
 * any exception.
 */
package ultils;

import PeltaLix.API;
import PeltaLix.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Slime;
import org.bukkit.metadata.FixedMetadataValue;

public class StackAll {

	public static Boolean stackNear(Entity e, Boolean removeEntity){

		try {

            // A named entity without stack metadata is never absorbed or relabelled.
            if (!e.hasMetadata(API.iIIIIIIIiI("")) && e.getCustomName() != null) {
				return false;
            }
            if (e.getType().isSpawnable() && e.getType().isAlive()) {
                if (Main.getInstace().blacklistworlds.contains(e.getWorld().getName()))
                    return false;
                if (Main.getInstace().blacklistmobs.contains(e.getName().toLowerCase()))
                    return false;
				Boolean jaCheioPermitido = false;

				for (Entity vizinho : e.getNearbyEntities(Main.getInstace().x, Main.getInstace().y, Main.getInstace().z)) {
					if (!vizinho.isValid()) {
						continue;
					}
					if (vizinho.equals(e)) {
						continue;
					}
					if (vizinho == null) {
						continue;
					}
					if (vizinho.getType() != e.getType()) {
						continue;
					}
					if (vizinho.hasMetadata(API.iIIIIIIIiI("")) && vizinho.isValid() && !vizinho.isDead()) {
						if (vizinho == null) {
							continue;
						}
						// The count is read from the first metadata value.
						int stackOriginal = vizinho.getMetadata(API.iIIIIIIIiI("")).get(0).asInt();
						// A limite of 0 or less turns the cap off. A full neighbour is only
						// recorded, and the search goes on.
						if(stackOriginal >= Main.getInstace().limite && Main.getInstace().limite > 0) {
						    jaCheioPermitido = true;
						    continue;
						}
						
						// An entity without stack metadata counts as one mob.
						int stackTarget = 1;
						if(e.hasMetadata(API.iIIIIIIIiI(""))) {
							stackTarget = e.getMetadata(API.iIIIIIIIiI("")).get(0).asInt();
							// only merge into the larger stack
							if(stackOriginal < stackTarget) {
								continue;
							}
						}else if(e.getCustomName() != null){
							continue;
						}
						// With limite 64 and a neighbour at 60, a target of 5 (total 65) is
						// skipped, while a target of 4 merges to exactly 64.
						if (stackOriginal + stackTarget > Main.getInstace().limite && Main.getInstace().limite > 0) {
							continue;
						}

						Integer total = stackOriginal + stackTarget;
						// When removeEntity is false, e stays in the world even though its count
						// has moved to the neighbour.
						if (removeEntity) {
							if (e.isValid()) {
								e.remove();
							}

						}

						if (Main.getInstace().removeIa()) {
							IaRemover.remove(vizinho);
						}
						// Two placeholders in the template are replaced, one with the new total
						// and one with the translated type name.
						vizinho.setCustomName(Main.getInstace().displayName.replace(API.iIIIIIIIiI(""), String.valueOf(total)).replace(API.iIIIIIIIiI(""), Main.getInstace().getTranslate(vizinho.getType())));
						vizinho.setCustomNameVisible(true);
						vizinho.setMetadata(API.iIIIIIIIiI(""), new FixedMetadataValue(Main.getInstace(), total));
						return true;
					}
				}
				// a full stack nearby counts as handled unless new mobs may start their own stack
				if (jaCheioPermitido && !Main.getInstace().novoMob) {
					return true;
				}
				// An entity that is already a stack but found no partner is left as it is.
				if (e.hasMetadata(API.iIIIIIIIiI(""))) return false;
				if (e instanceof MagmaCube)
					((MagmaCube) e).setSize(1);
				else if (e instanceof Slime)
					((Slime) e).setSize(1);
				if (Main.getInstace().removeIa()) {
					IaRemover.remove(e);
				}
				e.setMetadata(API.iIIIIIIIiI(""), new FixedMetadataValue(Main.getInstace(), 1));
				e.setCustomName(Main.getInstace().displayName.replace(API.iIIIIIIIiI(""), String.valueOf(1)).replace(API.iIIIIIIIiI(""), Main.getInstace().getTranslate(e.getType())));
				e.setCustomNameVisible(true);
			}
		}catch (Exception throwable) {

		    // Exceptions are swallowed and printed only when debug is on, so the call falls
		    // through to false.
		    if(Main.isDebugEnabled())
			    throwable.printStackTrace();

		}
		return false;
	}
	
	
}
