package es.upm.etsisi.fis.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's score in one match. ControladorPartida clones a template for each player.
 */
@Getter
public class Puntuacion implements IPuntuacion {

    private long puntos;
    @Setter private Long partidaId;

    @Override
    public IPuntuacion clonePuntuacion() {
        Puntuacion copia = new Puntuacion();
        copia.setPuntuacion(puntos);
        copia.setPartidaId(partidaId);
        return copia;
    }

    @Override
    public void setPuntuacion(long puntuacion) {
        this.puntos = puntuacion;
    }
}
