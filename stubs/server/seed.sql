-- Stands in for the app's backend data, which can't be had: 3 categories, 25 wallpapers
-- (enough for a second page of 20 or 21).
-- ${BASE_URL} is replaced by ApiServer with its own address (no trailing slash) before this runs.
CREATE TABLE category (
  cid INT AUTO_INCREMENT PRIMARY KEY,
  category_name VARCHAR(100) NOT NULL,
  category_image VARCHAR(255) NOT NULL
);

CREATE TABLE wallpaper (
  id INT AUTO_INCREMENT PRIMARY KEY,
  image_name VARCHAR(255) NOT NULL,
  image_upload VARCHAR(255) NOT NULL DEFAULT '',
  image_url VARCHAR(500) NOT NULL DEFAULT '',
  type VARCHAR(10) NOT NULL DEFAULT 'upload',
  resolution VARCHAR(20) NOT NULL DEFAULT '0',
  size VARCHAR(20) NOT NULL DEFAULT '0',
  image_extension VARCHAR(20) NOT NULL,
  view_count INT NOT NULL DEFAULT 0,
  download_count INT NOT NULL DEFAULT 0,
  featured VARCHAR(3) NOT NULL DEFAULT 'no',
  tags VARCHAR(255) NOT NULL DEFAULT '',
  category_id INT NOT NULL,
  last_update TIMESTAMP NOT NULL,
  FOREIGN KEY (category_id) REFERENCES category(cid)
);

INSERT INTO category (cid, category_name, category_image) VALUES
  (1, 'Nature', 'nature.png'),
  (2, 'City', 'city.png'),
  (3, 'Abstract', 'abstract.png');

INSERT INTO wallpaper (id, image_name, image_upload, image_url, type, resolution, size, image_extension,
                       view_count, download_count, featured, tags, category_id, last_update) VALUES
  (1,  'Green Forest',   'forest.png',   '', 'upload', '90 x 160', '369 B', 'image/png', 120, 14, 'yes', 'nature,green,forest',   1, '2024-01-10 09:00:00'),
  (2,  'Deep Ocean',     'ocean.png',    '', 'upload', '90 x 160', '427 B', 'image/png', 340, 41, 'no',  'nature,blue,ocean',     1, '2024-01-12 10:30:00'),
  (3,  'Sunset Glow',    'sunset.png',   '', 'upload', '90 x 160', '346 B', 'image/png',  75,  6, 'yes', 'nature,orange,sunset',  1, '2024-01-15 18:45:00'),
  (4,  'Desert Highway', 'desert.png',   '', 'upload', '90 x 160', '370 B', 'image/png',  18,  2, 'no',  'city,road,sand',        2, '2024-02-01 12:00:00'),
  (5,  'City Night',     'night.png',    '', 'upload', '90 x 160', '369 B', 'image/png', 260, 33, 'yes', 'city,night,blue',       2, '2024-02-03 22:15:00'),
  (6,  'Spring Meadow',  'meadow.png',   '', 'upload', '90 x 160', '370 B', 'image/png',  42,  3, 'no',  'nature,green,spring',   1, '2024-02-10 08:20:00'),
  (7,  'Lavender Haze',  'lavender.png', '', 'upload', '90 x 160', '370 B', 'image/png',  99, 11, 'no',  'abstract,purple',       3, '2024-02-18 14:05:00'),
  (8,  'Snow Field',     'snow.png',     '', 'upload', '90 x 160', '369 B', 'image/png',   7,  0, 'no',  'nature,white,winter',   1, '2024-03-01 07:40:00'),
  (9,  'Pulse',          'pulse.gif',    '', 'upload', '90 x 160', '475 B', 'image/gif', 180, 20, 'yes', 'abstract,red,animated', 3, '2024-03-05 16:00:00'),
  (10, 'Clear Sky',      '', '${BASE_URL}/upload/sky.png', 'url', '90 x 160', '369 B', 'image/png', 55, 5, 'no', 'nature,blue,sky', 1, '2024-03-09 11:10:00'),
  (11, 'Pattern 11', 'forest.png', '', 'upload', '90 x 160', '370 B', 'image/png', 35, 1, 'no', 'abstract,pattern', 3, '2024-04-01 10:00:00'),
  (12, 'Pattern 12', 'ocean.png', '', 'upload', '90 x 160', '370 B', 'image/png', 34, 1, 'no', 'abstract,pattern', 3, '2024-04-02 10:00:00'),
  (13, 'Pattern 13', 'sunset.png', '', 'upload', '90 x 160', '370 B', 'image/png', 33, 1, 'no', 'abstract,pattern', 3, '2024-04-03 10:00:00'),
  (14, 'Pattern 14', 'desert.png', '', 'upload', '90 x 160', '370 B', 'image/png', 32, 1, 'no', 'abstract,pattern', 3, '2024-04-04 10:00:00'),
  (15, 'Pattern 15', 'night.png', '', 'upload', '90 x 160', '370 B', 'image/png', 31, 1, 'no', 'abstract,pattern', 3, '2024-04-05 10:00:00'),
  (16, 'Pattern 16', 'meadow.png', '', 'upload', '90 x 160', '370 B', 'image/png', 30, 1, 'no', 'abstract,pattern', 3, '2024-04-06 10:00:00'),
  (17, 'Pattern 17', 'lavender.png', '', 'upload', '90 x 160', '370 B', 'image/png', 29, 1, 'no', 'abstract,pattern', 3, '2024-04-07 10:00:00'),
  (18, 'Pattern 18', 'snow.png', '', 'upload', '90 x 160', '370 B', 'image/png', 28, 1, 'no', 'abstract,pattern', 3, '2024-04-08 10:00:00'),
  (19, 'Pattern 19', 'sky.png', '', 'upload', '90 x 160', '370 B', 'image/png', 27, 1, 'no', 'abstract,pattern', 3, '2024-04-09 10:00:00'),
  (20, 'Pattern 20', 'forest.png', '', 'upload', '90 x 160', '370 B', 'image/png', 26, 1, 'no', 'abstract,pattern', 3, '2024-04-10 10:00:00'),
  (21, 'Pattern 21', 'ocean.png', '', 'upload', '90 x 160', '370 B', 'image/png', 25, 1, 'no', 'abstract,pattern', 3, '2024-04-11 10:00:00'),
  (22, 'Pattern 22', 'sunset.png', '', 'upload', '90 x 160', '370 B', 'image/png', 24, 1, 'no', 'abstract,pattern', 3, '2024-04-12 10:00:00'),
  (23, 'Pattern 23', 'desert.png', '', 'upload', '90 x 160', '370 B', 'image/png', 23, 1, 'no', 'abstract,pattern', 3, '2024-04-13 10:00:00'),
  (24, 'Pattern 24', 'night.png', '', 'upload', '90 x 160', '370 B', 'image/png', 22, 1, 'no', 'abstract,pattern', 3, '2024-04-14 10:00:00'),
  (25, 'Pattern 25', 'meadow.png', '', 'upload', '90 x 160', '370 B', 'image/png', 21, 1, 'no', 'abstract,pattern', 3, '2024-04-15 10:00:00');

ALTER TABLE category ALTER COLUMN cid RESTART WITH 4;
ALTER TABLE wallpaper ALTER COLUMN id RESTART WITH 26;
