/*
 * Builds a machine player for a level name, pairing each level with its attack algorithm and
 * giving the player a random name.
 */
package es.upm.etsisi.fis.model;

import es.upm.etsisi.fis.model.algoritmo.BasicAlgoritmo;
import es.upm.etsisi.fis.model.algoritmo.ExpertAlgoritmo;
import es.upm.etsisi.fis.model.algoritmo.NormalAlgoritmo;

import java.util.Random;

public class FactoriaMaquina {
    private static Random random = new Random(System.nanoTime());
    public static Maquina creaMaquina(String nivelSeleccionado) {
        TDificultad tdificultad;
        try {
            // valueOf needs an exact, case-sensitive constant name; an unknown name returns null,
            // which makes the controller ask again.
            tdificultad = TDificultad.valueOf(nivelSeleccionado);
        } catch (IllegalArgumentException ia) {
            return null;
        }

        Maquina salida = null;
        // The random long can be negative, giving a name such as "Maquina-42".
        String name = "Maquina" + random.nextLong();
        switch (tdificultad) {
            case FACIL -> salida = new Maquina(name, tdificultad, new BasicAlgoritmo());
            case NORMAL -> salida = new Maquina(name, tdificultad, new NormalAlgoritmo());
            case DIFICIL -> salida = new Maquina(name, tdificultad, new ExpertAlgoritmo());
        }

        return salida;
    }
}
