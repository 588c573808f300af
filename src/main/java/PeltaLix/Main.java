/*
 * Runs a mob-stacking plugin's lifecycle around one static instance. onEnable calls loadConfig,
 * which reads settings and type-name translations, opens a JDBC connection through abrir,
 * schedules the repeating stack task and restores stored counts for each world through loadWorld.
 * A background thread from checkUpdate sets the lasted flag, which join notices and the info and
 * reload commands read. On disable, an integer metadata value held on tagged entities is written
 * to the database by world and UUID, so a later loadWorld can put it back by matching UUIDs.
 */
package PeltaLix;

import booster.BoosterManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import listeners.CreatureSpawn;
import listeners.EntityDeath;
import listeners.EntityRename;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

import ultils.ItemBuilder;
import ultils.StackAll;

public class Main extends JavaPlugin implements Listener {
    /**
     * Names of worlds already handled by loadWorld, so a world seen both at enable and in
     * onWorldLoad is read once; never cleared, so a reload does not re-read a world.
     */
    private List<String> loadedWorlds = new ArrayList<>();

    /**
     * JDBC URL built from the plugin data folder's absolute path between two fixed strings; abrir
     * opens every connection with it.
     */
    private final String URL = ItemBuilder.iIIIIIIIiI("") + this.getDataFolder().getAbsolutePath() + API.iIIIIIIIiI("");
    private FileConfiguration mensagens;
    private FileConfiguration traduções;
    // Data base
    private Connection conn = null;
    /**
     * Maps EntityType.getName() to a display name; loadConfig refills it and getTranslate reads
     * it.
     */
    private HashMap<String, String> nomesTraduzidos = new HashMap<>();
    /**
     * Written by the checkUpdate thread and read on the server thread; stays false until a check
     * finishes.
     */
    private boolean lasted = false;
    private static Boolean debug = false;
    private Boolean ia = false;
    /**
     * Scheduler id of the repeating stack task, or -1 while none was ever scheduled; startTask
     * cancels the old id before scheduling again.
     */
    private Integer task = -1;
    /**
     * x, y, z and limite keep these defaults only until loadConfig overwrites them from the
     * config.
     */
    public Long x = 10L;
    public Long y = 5L;
    public Long z = 10L;
    public Integer limite = 1000;
    public List<String> blacklistworlds = new ArrayList<String>();
    /**
     * Entries are stored lower-cased, so lookups must compare lower-cased names.
     */
    public List<String> blacklistmobs = new ArrayList<String>();
    public Boolean novoMob = true;
    public Boolean KillAllWithShift = true;
    public Boolean KillAllWithOutShift = true;

    /**
     * Returns the instance set at the start of onEnable; null before that.
     */
    public static Main getInstace() {
        return instance;
    }

    /**
     * Returns a fixed fallback string when the path is unset; otherwise the message with '&'
     * colour codes turned into section codes, so "&aHi" becomes green "Hi".
     */
    public String getMessage(String path){
        if(!mensagens.isSet(path)) return API.iIIIIIIIiI("");
        return ChatColor.translateAlternateColorCodes('&', mensagens.getString(path));
    }

    private static Main instance;
    /**
     *
     * @return connection data base
     */
    private Connection getConn() {
        return conn;
    }

    /**
     *
     * @return if this version is up to date
     */
    public boolean isLasted() {
        return lasted;
    }

    /**
     *
     * @param url - a url to read
     * @return the url contents as a String
     */
    private String getURLString(String url) {
        // Reads the whole response and joins its lines with no separators. Any exception is
        // printed and a fixed fallback string is returned, so callers never receive an exception.
        try {
            URL _url = new URL(url);
            URLConnection urlConnection = _url.openConnection();
            urlConnection.setRequestProperty(ItemBuilder.iIIIIIIIiI(""), API.iIIIIIIIiI(""));
            urlConnection.connect();
            InputStreamReader inStream = new InputStreamReader(urlConnection.getInputStream());
            BufferedReader buff = new BufferedReader(inStream);

            String line;
            StringBuilder text = new StringBuilder();
            while ((line = buff.readLine()) != null) text.append(line);
            buff.close();

            return text.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return ItemBuilder.iIIIIIIIiI("");
        }
    }

    /**
     * CHECK UPDATE
     */
    private Thread checkUpdate() {
        // The thread builds the request URL from the plugin name, splits the reply and compares
        // its second part with the plugin version, ignoring case. A reply with fewer than two
        // parts, or any other failure, leaves lasted false. The thread is returned so the reload
        // command can join it.
        Thread check = new Thread(() -> {
            try {
                String req = getURLString(new StringBuilder().append(ItemBuilder.iIIIIIIIiI("")).append(getInstace().getDescription().getName()).append(API.iIIIIIIIiI("")).toString());
                try {
                    if (req.split(ItemBuilder.iIIIIIIIiI(""))[1].equalsIgnoreCase(getInstace().getDescription().getVersion())) {
                        lasted = true;
                    } else {
                        lasted = false;
                    }
                } catch (Exception error) {
                    lasted = false;
                }
                // Also runs when the request itself failed, because lasted is false in that case
                // too.
                if (!lasted) {
                    Bukkit.getLogger().severe(new StringBuilder().append(API.iIIIIIIIiI("")).append(getInstace().getDescription().getName()).append(ItemBuilder.iIIIIIIIiI("")).append(getInstace().getDescription().getName()).append(API.iIIIIIIIiI("")).toString());
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        });
        check.start();
        return check;
    }


    /**
     * @return if can connect
     */
    private Boolean SQLite_Connect() {
        // Returns false only when abrir fails or an unexpected exception escapes. An SQLException
        // from the setup statement is printed but still yields true; loadConfig shuts the server
        // down on false.
        try {
            Bukkit.getLogger().info(API.iIIIIIIIiI(""));
            if (!abrir()) return false;
            try {
                Statement stmt = getConn().createStatement();
                String sql = ItemBuilder.iIIIIIIIiI("");
                stmt.executeUpdate(sql);
                stmt.close();
            } catch (SQLException error) {
                error.printStackTrace();
            }
        } catch (Exception error) {
            Bukkit.getLogger().info(API.iIIIIIIIiI(""));
            error.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * instance must be set first, because loadConfig, loadWorld and the listeners reach the plugin
     * through getInstace.
     */
    public void onEnable() {
        instance = this;

        loadConfig();
        checkUpdate();

        // EVENTOS
        Bukkit.getPluginManager().registerEvents(this, this);
        // The other listeners are constructed here, after loadConfig, so settings and the
        // connection already exist when their events arrive.
        Bukkit.getPluginManager().registerEvents(new CreatureSpawn(), this);
        Bukkit.getPluginManager().registerEvents(new EntityDeath(), this);
        Bukkit.getPluginManager().registerEvents(new EntityRename(), this);
        Bukkit.getPluginManager().registerEvents(new BoosterManager(), this);
        Bukkit.getLogger().info(ItemBuilder.iIIIIIIIiI(""));
    }

    /**
     * Saves the stack amount of every stacked entity to the database
     */
    public void onDisable() {
        // abrir reopens the connection if it was closed. Two update statements run before the
        // inserts, and autocommit is then switched off so the rows are committed together.
        try {
            abrir();
            Statement stmt = getConn().createStatement();
            stmt.executeUpdate(ItemBuilder.iIIIIIIIiI(""));
            stmt.executeUpdate(API.iIIIIIIIiI(""));
            stmt.close();
            getConn().setAutoCommit(false);
            PreparedStatement insert = getConn().prepareStatement(ItemBuilder.iIIIIIIIiI(""));
            Integer id = 0;
            List<World> worlds = new ArrayList<>();
            worlds.addAll(Bukkit.getServer().getWorlds());
            for(World w : worlds){
                // Entities in blacklisted worlds are not saved, which matches loadWorld never
                // restoring those worlds.
                if(blacklistworlds.contains(w.getName())){
                    continue;
                }
                List<Entity> entities = new ArrayList<>();
                entities.addAll(w.getEntities());
                for(Entity entity : entities){
                    if(entity == null) continue;
                    // Only entities that carry the plugin's metadata key are written.
                    if(!entity.hasMetadata(API.iIIIIIIIiI(""))) continue;
                    insert.setString(1,w.getName());
                    insert.setString(2,entity.getUniqueId().toString());
                    // The first metadata value is taken as the stored integer.
                    insert.setInt(3,entity.getMetadata(ItemBuilder.iIIIIIIIiI("")).get(0).asInt());
                    insert.addBatch();
                    // The check runs before the increment, so the first row (id 0) is flushed
                    // alone, then rows 2 to 101 when id reaches 100, and so on every 100 rows.
                    if (id % 100 == 0)insert.executeBatch();
                    id++;
                }
            }

            // Flushes the remainder, commits, then closes the connection, so any later database
            // use must pass through abrir again.
            insert.executeBatch();
            getConn().commit();
            insert.close();
            getConn().close();
        } catch (Exception error) {
            error.printStackTrace();
        }
        Bukkit.getLogger().info(API.iIIIIIIIiI(""));
    }

    /**
     * Marks the world loaded before abrir, so a failed open is not retried for it. Each database
     * row is matched against every entity in the world; with 50 rows and 200 entities that is up
     * to 10,000 comparisons.
     */
    public void loadWorld(World w) {
        if (getInstace().blacklistworlds.contains(w.getName())) return;
        if (loadedWorlds.contains(w.getName())) return;
        loadedWorlds.add(w.getName());
        if (!abrir()) return;
        try {
            String sql = new StringBuilder().append(API.iIIIIIIIiI("")).append(w.getName()).append(ItemBuilder.iIIIIIIIiI("")).toString();
            Statement stmt = getConn().createStatement();
            ResultSet rs = stmt.executeQuery(sql);
            Bukkit.getLogger().info(new StringBuilder().append(API.iIIIIIIIiI("")).append(w.getName()).toString());
            Integer count = 0;
            while (rs.next()) {
                count++;
                for (Entity entity : w.getEntities()) {
                    // Only spawnable, living, valid and not-dead entities can receive a stored
                    // count.
                    if (!entity.getType().isSpawnable()) continue;

                    if (!entity.getType().isAlive()) continue;

                    if (!entity.isValid()) continue;
                    if (entity.isDead()) continue;
                    // UUIDs are compared as strings, ignoring case; the break stops at the first
                    // match for a row.
                    if (rs.getString(ItemBuilder.iIIIIIIIiI("")).equalsIgnoreCase(entity.getUniqueId().toString())) {
                        entity.setMetadata(API.iIIIIIIIiI(""), new FixedMetadataValue(getInstace(), rs.getInt(ItemBuilder.iIIIIIIIiI(""))));
                        // displayName is a template: one placeholder becomes the stored count and
                        // another the translated type name.
                        entity.setCustomName(getInstace().displayName
                                .replace(API.iIIIIIIIiI(""), String.valueOf(rs.getInt(ItemBuilder.iIIIIIIIiI(""))))
                                .replace(API.iIIIIIIIiI(""), getTranslate(entity.getType())));
                        entity.setCustomNameVisible(true);
                        break;
                    }
                }
            }
            // count is the number of rows read, not the number of entities matched.
            Bukkit.getLogger().info(new StringBuilder().append(ItemBuilder.iIIIIIIIiI("")).append(count).append(API.iIIIIIIIiI("")).append(w.getName()).toString());
            stmt.close();
        } catch (SQLException error) {
            error.printStackTrace();
        }
    }

    /**
     * saveResource with false copies bundled defaults only when the file is missing, so user edits
     * survive. Settings are read first, then translations, then the database, which needs
     * displayName and the blacklists.
     */
    public void loadConfig() {
        saveResource(ItemBuilder.iIIIIIIIiI(""), false);
        saveResource(API.iIIIIIIIiI(""), false);
        saveResource(ItemBuilder.iIIIIIIIiI(""), false);
        mensagens = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), API.iIIIIIIIiI("")));
        // displayName must be set here, before loadWorld builds names from it.
        displayName = ChatColor.translateAlternateColorCodes('&', getConfig().getString(ItemBuilder.iIIIIIIIiI("")));
        limite = getConfig().getInt(API.iIIIIIIIiI(""));
        x = getConfig().getLong(ItemBuilder.iIIIIIIIiI(""));
        y = getConfig().getLong(API.iIIIIIIIiI(""));
        z = getConfig().getLong(ItemBuilder.iIIIIIIIiI(""));
        novoMob = getConfig().getBoolean(API.iIIIIIIIiI(""));
        KillAllWithShift = getConfig().getBoolean(ItemBuilder.iIIIIIIIiI(""));
        KillAllWithOutShift = getConfig().getBoolean(API.iIIIIIIIiI(""));
        blacklistmobs.clear();
        for (String entityName : getConfig().getStringList(ItemBuilder.iIIIIIIIiI(""))) {
            blacklistmobs.add(entityName.toLowerCase());
        }
        blacklistworlds.clear();
        // Unlike blacklistmobs, world names keep their case.
        blacklistworlds.addAll(getConfig().getStringList(API.iIIIIIIIiI("")));
        try {
            nomesTraduzidos.clear();
            File file = new File(this.getDataFolder(), ItemBuilder.iIIIIIIIiI(""));
            // When the translation file is missing, every spawnable living type maps to its own
            // name and the file is saved.
            if (!file.exists()) {
                traduções = YamlConfiguration.loadConfiguration(file);
                Boolean save = false;
                for (EntityType type : EntityType.values()) {
                    if (!type.isSpawnable()) continue;
                    if (!type.isAlive()) continue;
                    if (traduções.isSet(type.getName())) continue;
                    save = true;
                    traduções.set(type.getName(), type.getName());
                    nomesTraduzidos.put(type.getName(), type.getName());
                }
                if (save) {
                    try {
                        traduções.save(file);
                    } catch (IOException error) {
                        error.printStackTrace();
                    }
                }
            } else {
                traduções = YamlConfiguration.loadConfiguration(file);
                // Only top-level keys are read, so nested sections are not turned into
                // translations.
                for (String path : traduções.getConfigurationSection("").getKeys(false)) {
                    nomesTraduzidos.put(path, traduções.getString(path));
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        // Without a database connection the whole server is shut down, not only this plugin.
        if (SQLite_Connect()) {
            Bukkit.getLogger().info(API.iIIIIIIIiI(""));
            // The task is scheduled before worlds are loaded; both run on the server thread, so
            // the task's first run comes after this method returns.
            startTask();
            for (World world : Bukkit.getWorlds()) {
                loadWorld(world);
            }
            BoosterManager.buildBoosterList();
            // A missing key is written with a default and saved, so the next load finds it set.
            if (!getConfig().isSet(API.iIIIIIIIiI(""))) {
                getConfig().set(ItemBuilder.iIIIIIIIiI(""), Arrays.asList(38));
                saveConfig();
            }
            if (!getConfig().isSet(API.iIIIIIIIiI(""))) {
                getConfig().set(ItemBuilder.iIIIIIIIiI(""), false);
                saveConfig();
            }
            ia = getConfig().getBoolean(API.iIIIIIIIiI(""));
            // The drop blacklist is rebuilt on each load; strings that ItemBuilder.makeItem
            // rejects are skipped silently.
            blacklist.clear();
            for (String s : getConfig().getStringList(ItemBuilder.iIIIIIIIiI(""))) {
                ItemStack item = null;
                try {
                    item = ItemBuilder.makeItem(s);
                } catch (Exception error) {

                }
                if (item != null) blacklist.add(item);
            }
        } else {
            Bukkit.getLogger().severe(ItemBuilder.iIIIIIIIiI(""));
            Bukkit.getServer().shutdown();
        }
    }

    private static List<ItemStack> blacklist = new ArrayList<>();

    /**
     * An item matches if isSimilar is true, or if material and legacy data byte are equal. An
     * entry of some type with data 3 therefore matches any item of that type with data 3, whatever
     * its name or enchantments.
     */
    public static Boolean isBlacklistedDrop(ItemStack o) {
        for (ItemStack item : blacklist) {
            if (o.isSimilar(item)) return true;
            if (item.getType() == o.getType()) {
                if (item.getData().getData() == o.getData().getData()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the flag read from config in loadConfig; false until then.
     */
    public Boolean removeIa() {
        return ia;
    }

    /**
     * The configured period is in ticks: 20 runs the task once a second at 20 ticks per second. A
     * period of 0 or less schedules nothing after the old task is cancelled. The first run has no
     * delay.
     */
    public void startTask() {
        if (task != -1) Bukkit.getScheduler().cancelTask(task);
        if (getConfig().getLong(ItemBuilder.iIIIIIIIiI("")) <= 0) return;
        task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            public void run() {
                try{
                    for(World world : Bukkit.getWorlds()){
                        // Runs on the server thread and passes each valid, spawnable, living
                        // entity in every world to StackAll.stackNear.
                        for(Entity entity : world.getLivingEntities()){
                            if(entity == null)continue;
                            if(!entity.isValid())continue;
                            if(!entity.getType().isSpawnable())continue;
                            if(!entity.getType().isAlive())continue;
                            StackAll.stackNear(entity,true);
                        }
                    }
                }catch (Exception error) {
                    // One exception ends the rest of that run; it is printed only when debug is
                    // on.
                    if(isDebugEnabled())
                    error.printStackTrace();
                }

            }
        }, 0L, getConfig().getLong(API.iIIIIIIIiI("")));
    }

    /**
     * isLasted is read at join time; the notice is sent 70 ticks later, 3.5 seconds at 20 ticks
     * per second, to players with the permission.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoinUpdate(PlayerJoinEvent event) {
        Player p = event.getPlayer();
        if (p.hasPermission(ItemBuilder.iIIIIIIIiI(""))) {
            if (!isLasted()) {
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        p.sendMessage(new StringBuilder().append(API.iIIIIIIIiI("")).append(getInstace().getDescription().getName()).append(ItemBuilder.iIIIIIIIiI("")).append(getInstace().getDescription().getName()).append(API.iIIIIIIIiI("")).toString());
                    }
                }.runTaskLater(Main.this, 70L);
            }
        }
    }

    /**
     * Types missing from the map get the text of a fixed message path instead.
     */
    public String getTranslate(EntityType type) {
        return nomesTraduzidos.getOrDefault(type.getName(), getMessage(API.iIIIIIIIiI("")));
    }

    /**
     * commands
     */
    public boolean onCommand(CommandSender sender, Command comm, String label, String[] args) {
        // The info subcommand is answered before any permission check; every other first argument
        // in this block needs the permission.
        if (args.length >= 1) {
            if (args[0].equalsIgnoreCase(API.iIIIIIIIiI(""))) {
                sender.sendMessage(ItemBuilder.iIIIIIIIiI(""));
                sender.sendMessage(new StringBuilder().append(API.iIIIIIIIiI("")).append(getInstace().getName()).toString());
                // The boolean from isLasted is turned into text by two replaceAll calls before it
                // is sent.
                sender.sendMessage(new StringBuilder().append(ItemBuilder.iIIIIIIIiI("")).append(getInstace().getDescription().getVersion()).append(API.iIIIIIIIiI("")).append(String.valueOf(isLasted()).replaceAll(ItemBuilder.iIIIIIIIiI(""), API.iIIIIIIIiI("")).replaceAll(ItemBuilder.iIIIIIIIiI(""), API.iIIIIIIIiI(""))).toString());
                sender.sendMessage(ItemBuilder.iIIIIIIIiI(""));
                sender.sendMessage(API.iIIIIIIIiI(""));
                sender.sendMessage(ItemBuilder.iIIIIIIIiI(""));
                sender.sendMessage(API.iIIIIIIIiI(""));
                sender.sendMessage(ItemBuilder.iIIIIIIIiI(""));
                sender.sendMessage(API.iIIIIIIIiI(""));
                sender.sendMessage(ItemBuilder.iIIIIIIIiI(""));
                return true;
            }
            if (!sender.hasPermission(API.iIIIIIIIiI(""))) {
                sender.sendMessage(getMessage(ItemBuilder.iIIIIIIIiI("")));
                return true;
            }
            if(args[0].equalsIgnoreCase(API.iIIIIIIIiI(""))){
                sender.sendMessage(getMessage(ItemBuilder.iIIIIIIIiI("")).replace(API.iIIIIIIIiI(""),String.join(ItemBuilder.iIIIIIIIiI(""),BoosterManager.getBoosterList())));
                return true;
            }
        }
        // Give form: player name, item name and an optional integer amount that defaults to 1.
        // Zero or one argument prints usage, and a non-integer amount prints usage too.
        if(comm.getName().equalsIgnoreCase(API.iIIIIIIIiI("")) ){

            if (!sender.hasPermission(ItemBuilder.iIIIIIIIiI(""))) {
                sender.sendMessage(getMessage(API.iIIIIIIIiI("")));
                return true;
            }
            int amount = 1;
                if (args.length == 0 || args.length == 1){sender.sendMessage(new StringBuilder().append(ItemBuilder.iIIIIIIIiI("")).append(label).append(API.iIIIIIIIiI("")).toString());return true;}
                    if(args.length >= 3) {try{
                amount = Integer.parseInt(args[2]);}catch (Exception error){
                    sender.sendMessage(new StringBuilder().append(ItemBuilder.iIIIIIIIiI("")).append(label).append(API.iIIIIIIIiI("")).toString());return true;}
            }
            Player p = null;
            // The target must be online; BoosterManager.darBooster reports whether the grant
            // succeeded.
            if((p = Bukkit.getPlayer(args[0])) != null && p.isOnline()){
                    if(BoosterManager.darBooster(p,args[1],amount)){
                        sender.sendMessage(new StringBuilder().append(ItemBuilder.iIIIIIIIiI("")).append(amount).append(API.iIIIIIIIiI("")).append(args[1]).append(ItemBuilder.iIIIIIIIiI("")).append(args[0]).toString());
                    }else{
                        sender.sendMessage(API.iIIIIIIIiI(""));
                    }
            }else{
                sender.sendMessage(getMessage(ItemBuilder.iIIIIIIIiI("")));
        }
            return true;}

        // Subcommands for the main command, reached only after the checks above let the call
        // through.
        if (args.length >= 1) {
            if (args[0].equalsIgnoreCase(API.iIIIIIIIiI(""))) {
                sender.sendMessage(ItemBuilder.iIIIIIIIiI(""));
                return true;
            }
            if (args[0].equalsIgnoreCase(API.iIIIIIIIiI(""))) {
                if (!sender.hasPermission(ItemBuilder.iIIIIIIIiI(""))) {
                    sender.sendMessage(getMessage(API.iIIIIIIIiI("")));
                    return true;
                }
                // reloadConfig rereads config.yml before loadConfig applies it, which also
                // restarts the task and reopens the database.
                reloadConfig();
                loadConfig();
                Thread check = checkUpdate();
                // Joining in a second thread keeps the server thread free; the messages are sent
                // from that thread once the check has ended.
                new Thread(() -> {
                    try {
                        check.join();
                    } catch (InterruptedException error) {
                        error.printStackTrace();
                    }
                    if (!isLasted()) {
                        sender.sendMessage(ItemBuilder.iIIIIIIIiI(""));
                    }
                    sender.sendMessage(API.iIIIIIIIiI(""));
                }).start();
                return true;
            }
        }
        // Always true, so Bukkit never prints the command's usage text.
        return true;
    }

    /**
     *
     * @return if is debug
     */
    public static Boolean isDebugEnabled() {return debug;}

    /**
     * Open Conection with data base
     */
    public Boolean abrir() {
        // Loads the driver class on every call, then reuses the open connection or opens a new one
        // from URL. On failure it disables the plugin and returns false.
        try {
            Class.forName(API.iIIIIIIIiI(""));
            if (getConn() != null) if (!getConn().isClosed()) return true;

            setConn(DriverManager.getConnection(URL));
            return true;
        } catch (Exception e) {
            Bukkit.getLogger().severe(ItemBuilder.iIIIIIIIiI(""));
            e.printStackTrace();
            Bukkit.getPluginManager().disablePlugin(this);
            return false;
        }
    }

    /**
     * Worlds loaded after startup get their stored counts here; loadWorld skips worlds already
     * handled.
     */
    @EventHandler
    public void onWorldLoad(WorldLoadEvent event){
        loadWorld(event.getWorld());
    }

    /**
     * Replaces the shared connection used by every database method.
     */
    public void setConn(Connection connection) { conn = connection;}

    /**
     * Coloured name template set by loadConfig and filled in by loadWorld.
     */
    public String displayName;
}
