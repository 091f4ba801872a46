/*
 * One board cell: whether it was hit and which ship, if any, it holds.
 */
package es.upm.etsisi.fis.model;

import lombok.Getter;
import lombok.Setter;

public class Casilla {

    @Getter @Setter private boolean impactada = false;
    @Getter @Setter private Nave contenida;


    public void setImpactada() {
        impactada = true;
    }


}
